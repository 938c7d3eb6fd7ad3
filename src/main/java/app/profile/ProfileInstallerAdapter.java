/*
 * Wraps one delegate object so a single class can act as a point data source, an install-result
 * sink or an executor holder, depending on which constructor built it. The point methods read
 * fields of a PointCloud delegate, and reportResult logs the result and forwards it to a
 * ProfileInstallReceiver. The second constructor builds a thread pool as the delegate. Each method
 * casts the delegate, so calling one that does not match the delegate's type throws
 * ClassCastException.
 */
package app.profile;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import app.content.PointCloud;

import java.io.Serializable;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pointsource.ProfileDataSource;
import workers.WorkerThreadFactory;
import profileresult.ProfileResultCallback;

public final class ProfileInstallerAdapter implements ProfileDataSource, ProfileResultCallback {
    // Holds a point cloud, an install receiver or an executor, depending on the constructor used
    public final Object delegate;

    /**
     * Stores the delegate as given, and its type decides which methods may be called.
     */
    public ProfileInstallerAdapter(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getSize() {
        return ((PointCloud) delegate).size;
    }

    @Override
    public Point[] getPoints() {
        return ((PointCloud) delegate).points;
    }

    @Override
    public void reportResult(int resultCode, Serializable diagnostics) {
        // Map the result code to its name for logging
        String message = "";
        // Codes without a case, such as 9, leave the message empty.
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only the not-found, IO and parse codes are logged as errors, and for them diagnostics
        // must be a Throwable or null because it is cast.
        if (resultCode == 6
                || resultCode == 7
                || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) diagnostics);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) delegate).setResultCode(resultCode);
    }

    @Override
    public void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public int getLength() {
        return ((PointCloud) delegate).length;
    }

    @Override
    public String getName() {
        return ((PointCloud) delegate).name;
    }

    @Override
    public Rect getBounds() {
        PointCloud cloud = (PointCloud) delegate;
        // Returns null when points is null, while an empty array yields a Rect with MAX_VALUE left
        // and top and MIN_VALUE right and bottom.
        if(cloud.points != null){
            int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE;
            int minY = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE;
            // For points (1,5) and (3,2) the loop gives Rect(1, 2, 3, 5).
            for (int i = 0; i < cloud.points.length; i++) {
                minX = Math.min(minX, cloud.points[i].x);
                maxX = Math.max(maxX, cloud.points[i].x);
                minY = Math.min(minY, cloud.points[i].y);
                maxY = Math.max(maxY, cloud.points[i].y);
            }
            return new Rect(minX, minY, maxX, maxY);
        }
        return null;
    }

    public ProfileInstallerAdapter(WorkerThreadFactory workerThreadFactory) {
        // With zero core threads, no practical maximum and a SynchronousQueue, each task goes
        // straight to an idle thread or to a new one, and threads idle for 60 seconds exit.
        this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), workerThreadFactory);
    }
}
