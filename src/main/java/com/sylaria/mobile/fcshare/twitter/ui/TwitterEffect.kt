package com.sylaria.mobile.fcshare.twitter.ui

import com.sylaria.mobile.fcshare.twitter.TwitterUser

/**
 * Defines TwitterEffect.
 */
sealed class TwitterEffect{
    /** 何もなし */
    object None : TwitterEffect()

    /** ウェブビューで認証先のURLを開く */
    data class OpenAuthUrl(val url: String) : TwitterEffect()

    /** ウェブビューを閉じる */
    object CloseWebView : TwitterEffect()

    /** ユーザーログイン */
    data class UserLogIn(val twitterUser: TwitterUser) : TwitterEffect()

    /** ツイートシェア中 */
    object Loading : TwitterEffect()

    /** ツイートシェアの初期化に成功 */
    object MediaUploadStarted : TwitterEffect()

    /** ツイート用のメディアアップロードに成功 */
    object MediaUploaded : TwitterEffect()

    /** ツイートシェアに成功　*/
    data class ShareSucceeded(val tweetId: Long?) : TwitterEffect()

    /** ツイートシェアに失敗 */
    data class ShareFailure(val errorType: String, val errorMessage: String, val ex: Throwable?) : TwitterEffect()

}
