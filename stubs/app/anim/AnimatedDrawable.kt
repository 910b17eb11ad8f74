// Stand-in for Glide's GifDrawable role (app.anim.AnimatedDrawable): an animated drawable.
package app.anim

interface AnimatedDrawable
