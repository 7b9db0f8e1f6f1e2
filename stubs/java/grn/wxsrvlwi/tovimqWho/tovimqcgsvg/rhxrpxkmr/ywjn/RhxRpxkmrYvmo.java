// Stand-in for an SDK that the game starts under this name, whose server can't be reached here:
// it logs its start.
package grn.wxsrvlwi.tovimqWho.tovimqcgsvg.rhxrpxkmr.ywjn;

import android.content.Context;
import android.util.Log;

public class RhxRpxkmrYvmo {

	public static void onCreate(Context context)
	{
		Log.i("RhxRpxkmrYvmo", "onCreate");
	}
}
