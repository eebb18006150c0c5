/*
 * Stand-in for the device's GL thread and OpenGL ES 1 driver. Under Robolectric a GLSurfaceView
 * never gets a surface, so nothing calls its renderer: this hands the renderer a GL10 that draws
 * nothing, as the GL thread would, once for the surface and then frame by frame. glGenTextures
 * hands out fresh ids; every other GL call does nothing.
 */
package gl;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class StubGL {
	private final GLSurfaceView.Renderer mRenderer;
	private final GL10 mGL;
	private int mNextId = 1;

	public StubGL(GLSurfaceView.Renderer renderer, int width, int height){
		mRenderer = renderer;
		mGL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) -> {
			if (method.getName().equals("glGenTextures")) {
				int[] ids = (int[]) args[1];
				for (int i = 0; i < (Integer) args[0]; i++)
					ids[(Integer) args[2] + i] = mNextId++;
			}
			return method.getReturnType() == int.class ? 0 : null;
		});
		renderer.onSurfaceCreated(mGL, null);
		renderer.onSurfaceChanged(mGL, width, height);
	}
	public void frame(){
		mRenderer.onDrawFrame(mGL);
	}
}
