// Stand-in for GLSurfaceView's GL thread: starts no thread and makes the renderer calls that thread would make
// on the caller's thread, with the GL stand-in handed to libGDX. A requested frame is drawn at once.
package stubs;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GLSurfaceView.class)
public class GLThreadShadow extends ShadowGLSurfaceView {
	private GLSurfaceView.Renderer renderer;

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}

	@Implementation
	protected void surfaceCreated(SurfaceHolder holder) {
		((AndroidGraphics) renderer).setGL20((GL20) StubGL.GL);
		renderer.onSurfaceCreated((GL10) StubGL.GL, null);
	}

	@Implementation
	protected void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		renderer.onSurfaceChanged((GL10) StubGL.GL, width, height);
	}

	@Implementation
	protected void requestRender() {
		StubGL.sprites = 0;
		renderer.onDrawFrame((GL10) StubGL.GL);
	}
}
