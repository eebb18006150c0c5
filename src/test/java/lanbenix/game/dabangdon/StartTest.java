/*
 * Checks, through reflection, that init has loaded every SimplePlane field and array slot of
 * GameRenderer except those listed in UNUSED, and that the sound pool exists. It then checks that
 * the logo screen (0) lasts 70 frames, takes at least 69 times 30 ms (2.07 s), and gives way to
 * the promo screen (7).
 */
package lanbenix.game.dabangdon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

public class StartTest extends GameTest {
	// fields init() never loads: the font, unused spare slots
	static final List<String> UNUSED = List.of("mTex_Font", "mTex_Hero", "mTex_sanny", "mTex_CLogo", "mTex_MenuBG");

	@Test
	public void initLoadsEveryTextureThenLogoGivesWayToPromo() throws Exception {
		for (Field f : GameRenderer.class.getDeclaredFields()) {
			// Matching on the type name catches both SimplePlane fields and SimplePlane[] arrays,
			// whose names contain it too.
			if (UNUSED.contains(f.getName()) || !f.getType().getName().contains("SimplePlane"))
				continue;
			Object v = f.get(mGR);
			assertNotNull(f.getName(), v);
			for (int i = 0; v.getClass().isArray() && i < Array.getLength(v); i++)
				assertNotNull(f.getName() + "[" + i + "]", Array.get(v, i));
		}
		assertNotNull(M.mPool);
		assertEquals(0, M.GameScreen);
		long t = System.nanoTime();
		frames(70);
		assertEquals(0, M.GameScreen);
		assertTrue("30 frames a second at most", System.nanoTime() - t > 69 * 30_000_000L);
		frames(1);
		assertEquals(7, M.GameScreen);
	}
}
