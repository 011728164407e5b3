package com.synevik.library.core

import com.synevik.library.CategoryDetailsViewModel
import com.synevik.library.HcKbCategoriesViewModel
import com.synevik.library.MainViewModel
import com.synevik.library.UrlViewModel
import com.synevik.library.ui.screens.knowledge_base.article.HcKbArticleViewModel
import com.synevik.library.ui.screens.main.SyneVikMainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The SDK's view models: one SyneVikViewModel behind the public calls, a main-screen model per screen, the knowledge base's (its categories, a category's details, an article and a link's parse). */
internal val viewModelModule = module {
    single { SyneVikViewModel(androidContext(), get(), get(named("hc_sdk")), get()) }
    factory { SyneVikMainViewModel(androidContext(), get(), get(named("hc_sdk"))) }
    viewModel { MainViewModel(androidContext(), get()) }
    viewModel { HcKbCategoriesViewModel(androidContext(), get()) }
    viewModel { CategoryDetailsViewModel(androidContext(), get()) }
    viewModel { HcKbArticleViewModel(androidContext(), get()) }
    viewModel { UrlViewModel(get()) }
}
