package com.melvetro.cloud.electwaybill.presenter;

/**
 * Rebinds using the presenter's account as it is when run.
 */
class LoginRetryTask implements Runnable {
    AliasCallback owner;

    LoginRetryTask(AliasCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.presenter.bindAlias(owner.activity,true,owner.presenter.account);
    }
}
