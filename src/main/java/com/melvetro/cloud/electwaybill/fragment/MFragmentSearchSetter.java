/*
 * Consumer subscribed by MFragment.observeSearch that copies each search key it receives into the
 * fragment's searchKey field.
 */
package com.melvetro.cloud.electwaybill.fragment;

import io.reactivex.functions.Consumer;

class MFragmentSearchSetter implements Consumer<String> {
    final MFragment fragment;

    MFragmentSearchSetter(MFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String key) throws Exception {
        fragment.searchKey = key;
    }
}
