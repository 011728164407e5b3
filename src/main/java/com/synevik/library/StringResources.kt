/*
 * Resource ids of the SDK's strings, collected in one object so other code can name them from
 * there.
 */
package com.synevik.library

/** The SDK's texts. */
object StringResources {
    const val additionalMessagesTitle = R.string.hc_additional_messages_title
    const val articleLoading = R.string.hc_article_loading
    const val firstOption = R.string.hc_first_option
    const val secondOption = R.string.hc_second_option
    const val thirdOption = R.string.hc_third_option
}
