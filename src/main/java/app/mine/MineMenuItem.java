/*
 * Immutable value describing one menu row: a title, an icon resource id and the action the row
 * triggers, with equality and hashing over all three.
 */
package app.mine;

public final class MineMenuItem {
    public final String title;
    public final int iconRes;
    public final MineAction action;

    public MineMenuItem(String _title,int _icon,MineAction _action){title = _title;
        iconRes = _icon;
        action = _action;}

    /**
     * Equal only when title, iconRes and action all match. The hash folds them as (title*31 +
     * iconRes)*31 + action, so field order changes the result. A null title or action throws
     * during comparison or hashing.
     */
    @Override
    public final boolean equals(Object obj) {if(this!=obj){if(obj instanceof MineMenuItem){MineMenuItem mineMenuItem = (MineMenuItem)obj;if(this.title.equals(mineMenuItem.title)){if(this.iconRes!=mineMenuItem.iconRes||!this.action.equals(mineMenuItem.action)){return false;}return true;}}return false;}return true;} @Override public final int hashCode() {return this.action.hashCode()+(this.iconRes+this.title.hashCode()*31)*31;} @Override public final String toString() {StringBuilder stringBuilder = new StringBuilder("MineMenuItem(title=");stringBuilder.append(this.title);stringBuilder.append(", iconRes=");stringBuilder.append(this.iconRes);stringBuilder.append(", action=");stringBuilder.append(this.action);stringBuilder.append(")");return stringBuilder.toString();}
}
