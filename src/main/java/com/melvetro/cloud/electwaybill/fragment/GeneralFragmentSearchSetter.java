/*
 * Consumer that copies each string it receives into the given GeneralFragment's keyword field,
 * replacing the earlier value, and does nothing more.
 */
package com.melvetro.cloud.electwaybill.fragment;

import io.reactivex.functions.Consumer;

class GeneralFragmentSearchSetter implements Consumer<String> {
    final GeneralFragment fragment;

    GeneralFragmentSearchSetter(GeneralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String key) throws Exception {
        fragment.keyword = key;
    }
}
