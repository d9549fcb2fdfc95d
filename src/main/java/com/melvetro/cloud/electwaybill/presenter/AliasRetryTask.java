/*
 * Retry of alias binding that calls back into its owner's presenter and activity.
 */
package com.melvetro.cloud.electwaybill.presenter;

/**
 * Rebinds using the presenter's account as it is when run.
 */
class AliasRetryTask implements Runnable {
    AliasCallback owner;

    AliasRetryTask(AliasCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // owner, its presenter and its activity are dereferenced here, so they must still be set
        // when this runs.
        owner.presenter.bindAlias(owner.activity,true,owner.presenter.account);
    }
}
