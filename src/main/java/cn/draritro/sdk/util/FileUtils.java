/*
 * Gathers static helpers for files on external storage: a cache path under a base directory
 * created on demand, encrypted reading and writing of small data files, lookups of saved accounts,
 * and launching the package installer. Each read or write first checks that external storage is
 * mounted, and otherwise returns empty, null or false. writeFile and readFile pair up through
 * CipherUtil with the same fixed key, so text saved by one is readable only through the other.
 * saveInitData, readInitData, saveUtma and readUtma build on them with fixed file names in a
 * shared data directory.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.entry.AccountInfo;

public class FileUtils {

    public static final String TAG = FileUtils.class.getSimpleName();

    /**
     * Set by initDirectories only after the mounted check; it stays null if storage is missing.
     */
    private static File baseDir = null;
    /**
     * 获取程序缓存文件
     */
    public static File getCacheFile(int type, String url) {
        if (!isSdCardMounted()) {
            //SD卡不可用
            return null;
        }

        if (url == null) {
            return null;
        }


        // The directories are created lazily on first use; if that still leaves no base directory,
        // no cache file is offered.
        if (baseDir == null) {
            initDirectories();

            if (baseDir == null)
                return null;
        }

        File cacheFolder = new File(baseDir, "cache");
        String fileName = "/";
        // Keeps only the text after the last slash, or the whole string when there is none, since
        // -1 + 1 is 0. For type 3 and a url ending in /a/b.png the result is _3_b.png in the cache
        // folder; the file itself is not created.
        fileName = url.substring(url.lastIndexOf(fileName) + 1);
        fileName = "_" + type + "_" + fileName;

        return new File(cacheFolder, fileName);

    }

    /**
     * 检查是否安装外部存储卡
     */
    public static boolean isSdCardMounted() {
        String status = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(status);
    }


    public static String readInitData(Context context) {
        // Starts empty, so a missing card or file gives an empty string, while a failed read
        // inside readFile can still give null.
        String str = "";
        if (isSdCardReady()) {
            //文件存放路径
            String fileName = Environment.getExternalStorageDirectory()
                    + "/Android/data/3kwan/" + "INIT.DAT";
            File file = new File(fileName);
            if (file.exists() && file.isFile()) {
                str = readFile(fileName);
            }
        } else {
            Logger.d("init save data faile no sd");
        }
        return str;
    }


    public static String readFile(String fileName) {
        String data = null;
        if (isSdCardReady()) {
            // 文件夹是否存在
            ensureParentDir(fileName);
            //文件名
            String strFile = fileName;
            try {
                File f = new File(strFile);
                //读入流
                BufferedReader reader = new BufferedReader(new FileReader(f));
                StringBuffer sb = new StringBuffer();
                String itemData = null;
                //开始读取数据
                while ((itemData = reader.readLine()) != null) {// 分行读取
                    sb.append(itemData);
                }
                data = sb.toString();
                // Empty content is returned as is; only non-empty text goes to decryption.
                if (data == null || data.equals("")) {
                } else {
                    //解密
                    CipherUtil cipher = new CipherUtil();
                    data = cipher.decrypt(data,
                            "PLACEHOLDER_KEY!");
                }
            } catch (Exception e) {
                // A failure before the content is read returns null; a failure during decryption
                // returns the raw file text.
                e.printStackTrace();
            }
        }

        return data;
    }

    public static void installApk(Context context, File file) {
        Logger.d("安装包 ---> " + file);
        if (context != null && file != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // From Android 7 a file goes to the installer as a content address that it may read.
            intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", file) : Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            // NEW_TASK lets a non-activity context start the installer, and the read grant lets
            // the installer open the content address built above.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }

    }

    public static void saveInitData(Context context, String strData) {
        if (isSdCardReady()) {
            //文件存放路径
            String fileName = Environment.getExternalStorageDirectory()
                    + "/Android/data/3kwan/" + "INIT.DAT";
            // writeFile encrypts and overwrites, so each save replaces the previous data.
            boolean bReturn = writeFile(strData, fileName);
            if (!bReturn)
                Logger.d("init save data faile");
        } else {
            Logger.d("init save data faile no sd");
        }
    }

    /**
     * //设置文件内容
     *
     * @param content  String:文件内容
     * @param fileName 存放路径和文件名及类型
     */
    public static boolean writeFile(String content, String fileName) {
        boolean bReturn = false;
        if (!isSdCardReady()) {
            return false;
        }

        //文件存放路径
        String strFilePath = fileName;
        // 文件夹是否存在
        ensureParentDir(strFilePath);

        try {
            File fileText = new File(strFilePath);
            FileWriter fileWriter;
            //参数false，表示覆盖原文件内容
            fileWriter = new FileWriter(fileText, false);
            //加密
            CipherUtil cipher = new CipherUtil();
            // Must use the same key readFile decrypts with; changing only one side makes stored
            // files unreadable.
            content = cipher.encrypt(content, "PLACEHOLDER_KEY!");
            fileWriter.write(content);//写入文件
            fileWriter.flush();//刷新缓冲区
            fileWriter.close();//关闭文件
            // True only when the whole encrypt, write and close sequence finished without an
            // exception.
            bReturn = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bReturn;
    }

    /**
     * 读取用户信息
     */
    public static AccountInfo readUserInfo(Context context) {
        AccountInfo info = null;
        // The per-package file is preferred. The shared older file is read only when the
        // per-package file does not exist, and through different LoginRecordStore calls.
        String fileName = Environment.getExternalStorageDirectory() + File.separator + context.getPackageName() + File.separator
                + "kkk_user_info.properties";
        if (isSdCardReady()) {
            File file = new File(fileName);
            if (file.exists()) {
                info = LoginRecordStore.getInstance(fileName).getFirstEntry(context);
            } else {
                Logger.d("新版公共用户数据");
                String fileNamePast = Environment.getExternalStorageDirectory()
                        + "/Android/data/3kwan/" + "USER.DAT";
                File filePast = new File(fileNamePast);
                if (filePast.exists()) {
                    info = LoginRecordStore.getInstance(fileNamePast).loadFirstEntry(context);
                }
            }

        }

        return info;
    }

    public static AccountInfo readUserInfo(Context context, String userName) {
        AccountInfo info = null;
        // Uses the same lookup order as the single-argument version, but picks the entry matching
        // userName.
        String fileName = Environment.getExternalStorageDirectory() + File.separator + context.getPackageName() + File.separator
                + "kkk_user_info.properties";
        if (isSdCardReady()) {
            File file = new File(fileName);
            if (file.exists()) {
                info = LoginRecordStore.getInstance(fileName).findEntry(context, userName);
            } else {
                Logger.d("新版公共用户数据");
                String fileNamePast = Environment.getExternalStorageDirectory()
                        + "/Android/data/3kwan/" + "USER.DAT";
                File filePast = new File(fileNamePast);
                if (filePast.exists()) {
                    info = LoginRecordStore.getInstance(fileNamePast).loadEntry(context, userName);
                }
            }

        }

        return info;
    }

    public static boolean isApkFile(File file){
        boolean flag = false;
        // Checks the name only, not the content, so any regular file ending in .apk passes.
        if (file != null && file.exists() && file.isFile() && file.getName().endsWith(".apk")) {
            flag = true;
        }
        return flag;
    }


    /**
     * 初始化用户数据文件夹
     */
    public static void initDirectories() {
        Logger.d("init director");
        String status = Environment.getExternalStorageState();
        // Returns before touching baseDir, so baseDir stays null and getCacheFile gives up.
        if (!Environment.MEDIA_MOUNTED.equals(status)) {
            Logger.d("sdcard not mounted---------------");
            Log.d("wy", "sdcard not mounted -----------");
            return;   //防止 sd卡挂载错误异常
        }
        //初始化本目录
        baseDir = new File(Environment.getExternalStorageDirectory(),
                "3kwan");
        // Creates the base directory only when it is missing or is a plain file; a failed mkdir
        // ends setup before the cache folder is made.
        if (!baseDir.exists() || baseDir.isFile()) {
            if (!baseDir.mkdir()) {
                Logger.d("创建examplesdk目录失败");
                return;
            }
        }

        //初始化缓存目录
        File cacheDir = new File(baseDir, "cache");
        if (!cacheDir.exists() || cacheDir.isFile()) {
            if (!cacheDir.mkdir()) {
                Logger.d("创建cache目录失败");
            }
        }

    }

    // 根据路径创建文件，包括路径的文件夹
    private static boolean ensureParentDir(String strPath) {
        boolean bRetValue = false;
        try {
            Logger.d(TAG, "fileName =" + strPath);
            // Cuts the path after its last slash, so /x/y/a.dat gives /x/y/; only forward-slash
            // paths get their folders made.
            String dirPathName = strPath.substring(0,
                    strPath.lastIndexOf('/') + 1);
            File dirPath = new File(dirPathName);
            if (dirPath.exists() == false || dirPath.isDirectory() == false) {
                dirPath.mkdirs();
            }

            File fileMake = new File(strPath);
            // createNewFile runs only when nothing exists at the path; errors such as a missing
            // permission are printed and swallowed.
            if (fileMake.exists() == false && fileMake.isFile() == false) {
                fileMake.createNewFile();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return bRetValue;
    }

    /**
     * 判断SDCard是否失效
     *
     * @return boolean 是否有效
     */
    private static boolean isSdCardReady() {
        boolean bReturn = false;
        try {

            // Unlike isSdCardMounted, an exception from the state query is caught and treated as
            // not ready.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                bReturn = true;
            } else {
                // 不可以读取 也不可以写入
                Logger.d(TAG, "SDCard无法正常使用...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bReturn;
    }

    //转存到UTMA
    public static String readUtma(Context context) {
        String str = null;
        // Returns null, not an empty string, when storage or the file is missing.
        if (isSdCardReady()) {
            //文件存放路径
            String fileName = Environment.getExternalStorageDirectory()
                    + "/Android/data/3kwan/" + "UTMA.DAT";
            File file = new File(fileName);
            if (file.exists()) {
                str = readFile(fileName);
            }
        }

        return str;
    }

    /**
     * //设置文件内容
     *
     * @param context  Context
     * @param jsonData jsonData data
     */
    public static void saveUtma(Context context, String jsonData) {
        try {
            if (isSdCardReady()) {
                //文件存放路径
                String fileName = Environment.getExternalStorageDirectory()
                        + "/Android/data/3kwan/" + "UTMA.DAT";

                File dir = new File(Environment.getExternalStorageDirectory()
                        + "/Android/data/3kwan/");

                if (dir.exists()) {
                    dir.mkdirs();
                }
                // writeFile makes the directory itself, so the file is written whatever the check
                // above did; the write result is ignored.
                writeFile(jsonData, fileName);
            }
        } catch (Exception e) {
        }
    }
}
