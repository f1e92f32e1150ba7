/*
 * Base Room migration that carries an Android Context for migrations needing more than the
 * database; callers set the context before Room runs it.
 */
package com.valsavel.mobile.socialshare.di.database;

import android.content.Context;

import androidx.room.migration.Migration;

public abstract class ContextMigration extends Migration {
    public ContextMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public Context context;

    /**
     * Returns this, so the call can be chained where the migration is passed to Room.
     */
    public ContextMigration setContext(final Context context) {
        this.context = context;
        return this;
    }

    public void clearContext() {
        this.context = null;
    }
}
