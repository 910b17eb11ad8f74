// Stand-ins for Glide's ArrayPool and BitmapPool (app.pool).
package app.pool

interface ArrayPool

interface BitmapPool
