package lanbenix.game.dabangdon;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad. width and height are half-extents in world units, so under the renderer's
 * identity projection a plane of 1 by 1 fills the screen. u and v are how much of the texture
 * is mapped across it, 1 by 1 being the whole bitmap.
 */
public class SimplePlane extends Mesh {
	float mWidth, mHeight;
	FloatBuffer mVertices, mTexCoords;
	Bitmap mBitmap;
	int mTextureId = -1;

	public SimplePlane(float u, float v, float width, float height){
		mWidth = width;
		mHeight = height;
		mVertices = buffer(new float[]{-width, -height, width, -height, -width, height, width, height});
		mTexCoords = buffer(new float[]{0, v, u, v, 0, 0, u, 0});
	}
	static FloatBuffer buffer(float[] values){
		FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		fb.put(values).position(0);
		return fb;
	}
	/**
	 * Keeps the bitmap; its texture is made on the GL thread the first time the plane is drawn.
	 */
	public void loadBitmap(Bitmap bitmap){
		mBitmap = bitmap;
	}
	public float width(){
		return mWidth;
	}
	public float Height(){
		return mHeight;
	}
	@Override
	public void draw(GL10 gl){
		drawPos(gl, 0, 0);
	}
	/**
	 * Draws the plane centred at (x, y), blending its transparent pixels over what is behind.
	 */
	public void drawPos(GL10 gl, float x, float y){
		if (mTextureId < 0) {
			int[] ids = new int[1];
			gl.glGenTextures(1, ids, 0);
			mTextureId = ids[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
		}
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glPopMatrix();
	}
}
