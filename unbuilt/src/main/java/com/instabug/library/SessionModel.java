/*
 * An abstract item model that is also a tree node. It exposes children and a parent, text fields,
 * style, tags, a settable role, an enabled flag and settable items. withChildren returns a
 * SessionModel for a given child list.
 */
package com.instabug.library;

import java.util.List;

public abstract class SessionModel extends AbstractItem implements ItemNode {

    public abstract TokenRefreshErrorHandler getState();

    public abstract List<? extends ItemNode> getChildren();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract SessionModel getParent();

    public abstract ItemStyle getStyle();

    public abstract List<String> getTags();

    public abstract void setRole(AuthRequest2 role);

    public abstract boolean isEnabled();

    public abstract void setItems(List<ItemEntry> list);

    public abstract SessionModel withChildren(List<? extends ItemNode> list);

    public abstract AuthRequest2 getRole();

    public abstract String getLabel();

    public abstract String getDescription();

}
