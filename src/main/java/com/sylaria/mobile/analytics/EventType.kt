/*
 * Names the two tracking modes FCAnalytics.track accepts: timed or simple.
 */
package com.sylaria.mobile.analytics

enum class EventType {TimeEvent, SimpleEvent}
