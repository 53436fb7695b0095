/*
 * Immutable IUser value for the chat UI. Id, display name and avatar path are fixed at
 * construction and returned exactly as given, null included.
 */
package com.melnoto.palmtourism.im.models;

import cn.jiguang.imui.commons.models.IUser;

public class DefaultUser implements IUser {
    private final String id;
    private final String displayName;
    private final String avatarFilePath;

    public DefaultUser(String id, String displayName, String avatarFilePath) {
        this.id = id;
        this.displayName = displayName;
        this.avatarFilePath = avatarFilePath;
    }

    @Override public String getId() { return id; }
    @Override public String getDisplayName() { return displayName; }
    @Override public String getAvatarFilePath() { return avatarFilePath; }
}
