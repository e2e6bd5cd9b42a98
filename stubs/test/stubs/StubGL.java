// Stand-in for the device's GPU: a GL20 and GL10 that draw nothing. It answers defaults, but handles and success
// where libGDX checks them, and keeps what a run needs to see: the sprites drawn in the frame (six indices a
// sprite in glDrawElements) and the source blend factor in use.
package stubs;

import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import javax.microedition.khronos.opengles.GL10;

public final class StubGL {
	public static int sprites;
	public static int blendSrc;
	public static final Object GL = Proxy.newProxyInstance(StubGL.class.getClassLoader(),
			new Class<?>[] {GL20.class, GL10.class}, (proxy, method, args) -> answer(method, args));

	private static Object answer(Method method, Object[] args) {
		switch (method.getName()) {
			case "glCreateShader": case "glCreateProgram": case "glGenTexture":
				return 1;
			case "glGetShaderiv": case "glGetProgramiv":
				if ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS) ((IntBuffer) args[2]).put(0, 1);
				break;
			case "glDrawElements":
				sprites += (int) args[1] / 6;
				break;
			case "glBlendFuncSeparate":
				blendSrc = (int) args[0];
				break;
		}
		Class<?> type = method.getReturnType();
		if (type == String.class) return "OpenGL ES 2.0";
		if (type == int.class) return 0;
		if (type == float.class) return 0f;
		return type == boolean.class ? false : null;
	}
}
