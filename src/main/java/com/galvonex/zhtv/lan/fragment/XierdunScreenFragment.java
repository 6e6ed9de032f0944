/*
 * Shows a QR code that a phone can scan to cast to this TV, after the casting service has started
 * under the TV's device name. onCreate reads the home config from the arguments, and
 * onActivityCreated builds the device name "scene-home" from it, shows that name and picks a file
 * path for the QR image. It then starts the player service; only on success is the QR URL fetched
 * and rendered to that file in the background, and the file is then loaded into the ImageView. The
 * path must be set before getAuth runs, because the render step writes to it. onDestroy closes the
 * player and deletes the image file.
 */
package com.galvonex.zhtv.lan.fragment;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.veldera.lib.player.core.MYOUPlayer;
import cn.veldera.lib.player.core.StartUpCfg;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.QRHelper;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;

import java.io.File;

public class XierdunScreenFragment extends Fragment {
    private static final String TAG = "XierdunScreenFragment";

    /**
     * Set once per fragment in onActivityCreated; buildQRCode writes the image here and onDestroy
     * deletes the same file.
     */
    private String qrImagePath; // 二维码图片的保存路径
    /**
     * Stays null when no config argument was passed, so the service is then started with a null
     * player name.
     */
    private String deviceName; // 设备名
    private IntroduceAndHomeBean config;

    private ImageView ivQRCode;
    private TextView tvDevice; // 设备信息

    /**
     * 构建二维码
     *
     * @param url 二维码数据
     */
    private void buildQRCode(String url) {
        // The 400x400 render and file write happen in doInBackground; onSuccess receives whether
        // the file was written.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return new QRHelper().buildQRCode(url, 400, 400, qrImagePath);
            }

            @Override
            public void onSuccess(Boolean result) {
                // A false result leaves the ImageView empty, with no message to the user.
                if (result) {
                    // 设置到页面上
                    ivQRCode.setImageBitmap(BitmapFactory.decodeFile(qrImagePath));
                }
            }
        });
    }

    /**
     * 生成新的二维码图片路径（以当前时间命名）
     *
     * @return 二维码图片的路径
     */
    private String newQRCodeFileName() {
        // The current millisecond time makes the name unique for each fragment, e.g. "<files
        // dir>/qr_<millis>.jpg".
        String result = (PathUtils.getInternalAppFilesPath() + File.separator) + "qr_" + System.currentTimeMillis() + ".jpg";
        Log.d(TAG, "newQRCodeFileName: fileName=" + result);
        return result;
    }

    /**
     * 获取投屏功能授权
     */
    @SuppressLint("CheckResult")
    private void getAuth() {
        StartUpCfg cfg = new StartUpCfg();
        // 设置播放器名称
        cfg.PlayerName = deviceName;
        // StartService returns an observable; the first callback handles success and the second
        // shows a toast and logs the error message on failure.
        MYOUPlayer.of(getActivity())
                .StartService(cfg).subscribe(
                        result -> {
                            Log.d(TAG, "投屏服务启动成功！");
                            // The QR URL is only requested after the service has started, so no
                            // code is shown if startup fails.
                            onAuthSuccess();
                        },
                        e -> {
                            ToastUtils.showShort("投屏服务启动失败：" + e.getMessage());
                            Log.e(TAG, "投屏服务启动失败: " + e.getMessage());
                        });
    }

    /**
     * 授权成功之后出来二维码
     */
    private void onAuthSuccess() {
        // 获取播放器二维码链接数据
        String qrUrl = MYOUPlayer.of(getActivity()).GetQrUrl();
        // 构建二维码
        buildQRCode(qrUrl);
    }

    /**
     * The views must exist before onActivityCreated sets the device name text.
     */
    private void initView(View view) {
        ivQRCode = view.findViewById(R.id.iv_qr_code);
        tvDevice = view.findViewById(R.id.tv_device_name);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_projection_screen, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The bean is read as a Serializable under the home-config key; without arguments
            // config stays null and the name label is left unset.
            this.config = (IntroduceAndHomeBean) bundle.getSerializable(ConstantValue.KEY_HOME_CONGFIG);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != config) {
            // The label is the user's scene and home joined by a hyphen, e.g. scene "A" and home
            // "101" give "A-101".
            deviceName = config.user_info.scene + "-" + config.user_info.home;
            tvDevice.setText(String.valueOf("电视设备名称: " + deviceName));
        }
        // 二维码文件路径
        qrImagePath = newQRCodeFileName();

        // 获取投屏功能授权
        getAuth();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the global location label each time the page returns to the front; any stored
        // language other than "zh" gives the English label.
        MyApp.LOCATION = SPUtils.getInstance().getString(ConstantValue.KEY_LANGUAGE).equals("zh") ? "扫码投屏" : "Projection Screen";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭播放器
        MYOUPlayer.of(getActivity()).Close();
        // Removes the QR image made for this fragment so old codes don't pile up in the app files
        // directory; the isFile check keeps it from deleting a directory.
        File file = new File(qrImagePath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        super.onDestroy();
    }
}
