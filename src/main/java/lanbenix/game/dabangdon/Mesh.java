package lanbenix.game.dabangdon;

import javax.microedition.khronos.opengles.GL10;

/**
 * Anything the renderer draws: the screens (Group) and the textured quads (SimplePlane).
 */
public abstract class Mesh {
	public abstract void draw(GL10 gl);
}
