package lanbenix.game.dabangdon;

import org.junit.Test;

/**
 * The start command (README): runs the game under its host and prints the screen each time it
 * changes, tapping as a user would: EXIT on the promo screen, then PLAY and EASY.
 */
public class Play extends GameTest {
	int shown = -1;

	@Override
	void frames(int n){
		for (int i = 0; i < n; i++) {
			super.frames(1);
			if (M.GameScreen != shown)
				System.out.println("screen " + (shown = M.GameScreen));
		}
	}

	@Test
	public void play(){
		frames(100);
		tap(-0.9f, 0.85f);
		frames(20);
		tap(-0.6f, 0.1f);
		frames(20);
		tap(0f, 0.2f);
		frames(10);
	}
}
