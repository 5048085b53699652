/*
 * Turns an Android content or file Uri into a filesystem path string, or null when none is found.
 * getPath picks a strategy by SDK level: a direct ContentResolver query before Honeycomb, a
 * CursorLoader query before KitKat, and getPathKitKat otherwise. getPathKitKat recognises document
 * Uris from the external-storage, downloads and media providers by their authority. Every
 * query-based path reads the "_data" column from the first row of the result, which is also the
 * column named by MediaStore.Images.Media.DATA.
 */
package io.lorrerel.common;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class FilePathResolver {
    public static String getPath(Context context, Uri uri ) {
        // The empty string is always replaced because one of the three branches runs, so callers
        // can still get null from the chosen helper.
        String filePath = "";
        int sdk = Build.VERSION.SDK_INT;

        if(sdk < Build.VERSION_CODES.HONEYCOMB)
            filePath = getPathLegacy(context, uri);
        else if(sdk < Build.VERSION_CODES.KITKAT)
            filePath = getPathFromCursorLoader(context, uri);
        else
            filePath = getPathKitKat(context, uri);

        return filePath;
    }

    /**
     * Each of these four checks is an exact, case-sensitive comparison with the Uri's authority; a
     * null authority gives false.
     */
    public static boolean isExternalStorageDocument( Uri uri ) {
        return "com.android.externalstorage.documents".equals( uri.getAuthority() );
    }

    public static boolean isDownloadsDocument( Uri uri ) {
        return "com.android.providers.downloads.documents".equals( uri.getAuthority() );
    }

    public static boolean isMediaDocument( Uri uri ) {
        return "com.android.providers.media.documents".equals( uri.getAuthority() );
    }

    public static boolean isGooglePhotosUri( Uri uri ) {
        return "com.google.android.apps.photos.content".equals( uri.getAuthority() );
    }

    /**
     * Returns "_data" from the first row, or null when the cursor is null or has no rows; the
     * finally block closes the cursor on both the return path and the exception path.
     */
    public static String getDataColumn( Context context, Uri uri, String selection, String[] selectionArgs ) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = { column };
        try {
            cursor = context.getContentResolver().query( uri, projection, selection, selectionArgs, null );
            if( cursor != null && cursor.moveToFirst() ) {
                int cindex = cursor.getColumnIndexOrThrow( column );
                return cursor.getString( cindex );
            }
        } finally {
            if( cursor != null )
                cursor.close();
        }
        return null;
    }

    /**
     * A null cursor returns before the try block, and getColumnIndexOrThrow runs before
     * moveToFirst, so a missing column throws even when there are no rows.
     */
    public static String getPathLegacy(Context context, Uri uri){
        String result = null;
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver( ).query( uri, proj, null, null, null );
        if( cursor == null )
            return null;
        try {
            int column_index = cursor.getColumnIndexOrThrow( MediaStore.Images.Media.DATA );
            if( cursor.moveToFirst( ) )
                result = cursor.getString( column_index );
        } finally {
            cursor.close( );
        }
        return result;
    }

    @SuppressLint("NewApi")
    public static String getPathFromCursorLoader(Context context, Uri uri){
        String result = null;
        String[] projection = { MediaStore.Images.Media.DATA };
        // loadInBackground is called directly, so the query runs synchronously on the calling
        // thread.
        Cursor cursor = new CursorLoader( context, uri, projection, null, null, null ).loadInBackground( );
        if( cursor != null ){
            try {
                int column_index = cursor.getColumnIndexOrThrow( MediaStore.Images.Media.DATA );
                if( cursor.moveToFirst( ) )
                    result = cursor.getString( column_index );
            } finally {
                cursor.close( );
            }
        }
        return result;
    }

    @SuppressLint("NewApi")
    public static String getPathKitKat(Context context, Uri uri){
        String filePath = null;

        // Repeating the SDK check means a direct call on an older version skips the
        // DocumentsContract calls and reaches only the scheme branches below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // 외부 저장소 파일
            if(isExternalStorageDocument(uri)){
                String docId = DocumentsContract.getDocumentId(uri);
                // Example: id "primary:Download/a.pdf" splits into "primary" and "Download/a.pdf",
                // giving the external storage directory plus "/Download/a.pdf"; any other volume
                // type leaves filePath null.
                String[] split = docId.split(":");
                String type = split[0];

                if("primary".equalsIgnoreCase(type)){
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            // 다운로드 폴더의 파일
            else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                if (id.startsWith("raw:")) {
                    filePath = id.substring(4);
                } else {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                        filePath = getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        filePath = null;
                    }
                }
            }
            // 미디어 폴더의 파일
            else if (isMediaDocument(uri)) {
                Uri contentUri = null;
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];

                // Example: "image:37" selects the images table and queries it with _id=? bound to
                // "37"; a type other than image, video or audio leaves contentUri null, so no
                // query runs.
                if("image".equals(type)){
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                String selection = "_id=?";
                String[] selectionArgs = new String[]{split[1]};
                if (contentUri != null)
                    filePath = getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Google Photos content Uris are answered from their last path segment without a
            // query, while other content Uris are queried directly for "_data".
            if(isGooglePhotosUri(uri)) {
                filePath = uri.getLastPathSegment();
            }
            else{
                filePath = getDataColumn(context, uri, null, null);
            }
        } else if("file".equalsIgnoreCase(uri.getScheme())){
            // A file Uri already carries the path, so it is returned as-is.
            filePath = uri.getPath();
        }

        return filePath;
    }
}
