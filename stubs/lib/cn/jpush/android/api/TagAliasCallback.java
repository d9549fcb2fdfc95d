package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush push service: the outcome of setting an alias and tags (0 = success).
 */
public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
