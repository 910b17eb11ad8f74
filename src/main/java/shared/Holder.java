package shared;

/** Type of MotionUtils.holder, which nothing reads or sets. */
public final class Holder {
}
