/*
 * Groups string constants by area: a download folder path, key names for the stored user fields,
 * and key names for shared settings.
 */
package cn.oblatec.zhengtongcollege.app;

import android.os.Environment;

import java.io.File;

public interface AppConstant {
  interface Download{
    /**
     * Built once, when the interface is first loaded, from the external storage root. It ends with
     * a separator, so a file name can be appended directly.
     */
    String Save_video_path = Environment.getExternalStorageDirectory() + File.separator + "cn.viewteamme.zhengtongcollege" + File.separator + "videos" + File.separator;
  }

  interface User{
    String USER_ID = "user_id";
    String NAME = "name";
    String PHOTO = "photo";
    String COMPANY = "company";
    String DEPARTMENT = "department";
  }

  interface Common{
    String MYSELF_URL = "myself_url";
    String HELP_URL = "help_url";
    String SYS_TEL = "sys_tel";
    String CLASSIFICATION = "classification";
  }
}
