/*
 * Immutable value for one quick-action tile: title, subtitle, icon resource id and action, with
 * equality, hashing and text form over all four.
 */
package app.mine;

public final class MineQuickAction {
    public final String title;
    public final String subtitle;
    public final int iconRes;
    public final MineAction action;

    public MineQuickAction(String _title,String _sub,int _icon,MineAction _action){title = _title;subtitle = _sub;
        iconRes = _icon;
        action = _action;}

    /**
     * Compares title, subtitle, iconRes, then action, and returns false at the first mismatch. The
     * hash nests as ((title*31 + subtitle)*31 + iconRes)*31 + action, so swapping title and
     * subtitle gives a different hash.
     */
    @Override
    public final boolean equals(Object obj) {if(this!=obj){if(obj instanceof MineQuickAction){MineQuickAction mineQuickAction = (MineQuickAction)obj;if(this.title.equals(mineQuickAction.title)){if(this.subtitle.equals(mineQuickAction.subtitle)){if(this.iconRes!=mineQuickAction.iconRes||!this.action.equals(mineQuickAction.action)){return false;}return true;}}}return false;}return true;} @Override public final int hashCode() {return this.action.hashCode()+(this.iconRes+(this.subtitle.hashCode()+this.title.hashCode()*31)*31)*31;} @Override public final String toString() {StringBuilder stringBuilder = new StringBuilder("MineQuickAction(title=");stringBuilder.append(this.title);stringBuilder.append(", subtitle=");stringBuilder.append(this.subtitle);stringBuilder.append(", iconRes=");stringBuilder.append(this.iconRes);stringBuilder.append(", action=");stringBuilder.append(this.action);stringBuilder.append(")");return stringBuilder.toString();}
}
