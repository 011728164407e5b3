package com.synevik.library;

public interface ResultTransformer {
    Transform transform(Transform batch);

    LoadResult load(EventBatch packet);
}
