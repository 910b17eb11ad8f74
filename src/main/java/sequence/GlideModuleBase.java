/*
 * Abstract class that extends com.bumptech.glide.e and adds no members of its own.
 */
package sequence;

public abstract class GlideModuleBase extends com.bumptech.glide.e {
}
