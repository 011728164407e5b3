package com.synevik.library

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The chat screen's and the chats list's view models with what they need beyond the SDK's other
 * modules (the repository, the message sender "hc_sdk", the draft store, the pre-chat form state,
 * the chat mapper).
 */
internal val chatViewModelModule = module {
    factory { MessageMappers() }
    factory { VideoService() }
    factory { CustomerMapper() }
    factory { MessageToChatInfoMapper() }
    viewModel {
        HcChatViewModel(androidContext(), get(), get(), get(), get(named("hc_sdk")), get(), get(), get(), get())
    }
    viewModel { ChatsListViewModel(androidContext(), get(), get(), get()) }
    viewModel(definition = ChatViewModelFactory)
}
