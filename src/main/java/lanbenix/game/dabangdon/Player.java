package lanbenix.game.dabangdon;

/**
 * A fighter's position and speed in world coordinates.
 */
public class Player {
	float x, y, vx, vy;

	void set(float x, float y, float vx, float vy){
		this.x = x;
		this.y = y;
		this.vx = vx;
		this.vy = vy;
	}
}
