package com.synevik.library

 internal interface MutableTagList<E> : Collection2, zw2<E>
