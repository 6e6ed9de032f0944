/*
 * Modal dialog that collects an authenticator code, a room number and a device name, and can also
 * show a QR code built from a URL. Callers may pass the URL through updateQrCode before or after
 * the dialog's views exist; the URL is kept in a field and drawn once onCreate has found the
 * views. Both buttons report to OnInputAuthenticatorListener and then close the dialog.
 */
package com.galvonex.zhtv.lan.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.utils.QRHelper;

public class AuthenticatorDialog extends Dialog {
    private ViewGroup mLlScanQrCode;
    private EditText mEtAuthenticator;
    private EditText mEtRoom;
    private EditText mEtDeviceName;
    private ImageView mIvQrCode;
    private OnInputAuthenticatorListener mListener;
    /**
     * Last URL drawn or waiting to be drawn; it lets onCreate render a URL that arrived before the
     * views existed, and lets updateQrCode skip rebuilding the bitmap for a repeated URL.
     */
    private String mLastQrCodeUrl;

    public AuthenticatorDialog(@NonNull Context context, OnInputAuthenticatorListener listener) {
        super(context, R.style.ShoppingCartDialog);
        mListener = listener;
        setCancelable(true);
    }

    /**
     * The field is null until onCreate runs, so calling this earlier does nothing.
     */
    public void clearAuthenticator() {
        if (mEtAuthenticator != null) {
            mEtAuthenticator.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authenticator);
        mLlScanQrCode = findViewById(R.id.ll_scan_qr_code);
        mEtAuthenticator = findViewById(R.id.et_authenticator);
        mEtRoom = findViewById(R.id.et_room_num);
        mEtDeviceName = findViewById(R.id.et_device_name);
        mIvQrCode = findViewById(R.id.iv_qr_code);
        initListener();
        // With no URL, the whole scan panel is hidden, so only the text fields show.
        if (!TextUtils.isEmpty(mLastQrCodeUrl)) {
            setupQrCode(mLastQrCodeUrl);
        } else {
            mLlScanQrCode.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String auth = mEtAuthenticator.getText().toString();
                String room = mEtRoom.getText().toString();
                String name = mEtDeviceName.getText().toString();
                if (mListener != null) {
                    mListener.onInputFinish(auth, room, name);
                }
                // The dialog closes even when no listener was given, so the typed text is then
                // dropped.
                dismiss();
            }
        });

        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onScanQrCodeFinish();
                }
                dismiss();
            }
        });
    }

    private void setupQrCode(String qrCodeUrl) {
        // 生成二维码图片并显示
        QRHelper helper = new QRHelper();
        // The bitmap is built at a fixed 300 by 300 size for every URL.
        Bitmap bitmap = helper.buildQRCode(qrCodeUrl, 300, 300);
        mIvQrCode.setImageBitmap(bitmap);
        mLlScanQrCode.setVisibility(View.VISIBLE);
    }

    public void updateQrCode(String qrCodeUrl) {
        // An empty or null URL hides the panel, but the stored URL is cleared only when the views
        // already exist.
        if (TextUtils.isEmpty(qrCodeUrl)) {
            if (mLlScanQrCode != null) {
                mLlScanQrCode.setVisibility(View.GONE);
                mLastQrCodeUrl = "";
            }
            return;
        }
        if (!qrCodeUrl.equals(mLastQrCodeUrl)) {
            mLastQrCodeUrl = qrCodeUrl;
            // Before onCreate only the URL is stored; onCreate draws it later.
            if (mIvQrCode != null) {
                setupQrCode(qrCodeUrl);
            }
        }
    }

    public interface OnInputAuthenticatorListener {
        void onInputFinish(String authenticator, String roomNum, String deviceName);
        void onScanQrCodeFinish();
    }
}
