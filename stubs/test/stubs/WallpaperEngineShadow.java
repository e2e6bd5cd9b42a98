// Stand-in for the system's side of a wallpaper engine: here no system attaches it, so it is no preview.
package stubs;

import android.service.wallpaper.WallpaperService;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperService.Engine.class)
public class WallpaperEngineShadow {
	@Implementation
	protected boolean isPreview() {
		return false;
	}
}
