/*
 * Asks the guest to confirm a hotel service request, sends it to the server and reports success.
 * onCreate inflates the layout, then initView picks the service text for the current app language.
 * It fills the title, body and buttons from languageData, or from string resources when that is
 * null. Confirm dismisses this dialog before sendServiceMessage posts the device MAC, the model
 * and the service text. showSuccess then opens a SimpleDialog on the current activity, because
 * this dialog is already gone.
 */
package com.galvonex.zhtv.lan.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.HomeMenuLanguage
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.DialogHotelSeviceBinding
import com.galvonex.zhtv.lan.net.RetrofitManager
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber
import com.galvonex.zhtv.lan.net.callback.RequestCallback
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer
import com.galvonex.zhtv.lan.net.request.RequestParams
import com.galvonex.zhtv.lan.utils.ActivityUtils
import com.galvonex.zhtv.lan.utils.SizeUtils
import com.galvonex.zhtv.lan.utils.ToastUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString
import com.galvonex.zhtv.lan.widget.SimpleDialog
import okhttp3.ResponseBody
import org.json.JSONObject

class HotelServiceDialog constructor(
    context: Context,
    val guest: String?,
    private val language1Name: String?,
    private val language2Name: String?,
    val languageData: HomeMenuLanguage?
) :
    Dialog(context, R.style.theme_welcome_dialog) {

    private lateinit var binding: DialogHotelSeviceBinding

    /**
     * Service text for the current language, chosen in initView and sent as the request content.
     * It stays empty until onCreate runs.
     */
    private var serviceContent:String = ""

    private fun initListener() {

        binding.apply {

            btnConfirm.setOnClickListener {
                dismiss()
                sendServiceMessage(serviceContent)
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun initView() {
        val language = MyApp.getLanguage()
        // Only an exact match with LANGUAGE_1_NAME selects language1Name; any other language falls
        // back to language2Name.
        serviceContent = if (ConstantValue.LANGUAGE_1_NAME == language) {
            getSafeString(language1Name)
        } else {
            getSafeString(language2Name)
        }
        languageData?.apply {
            var content = ""
            // The body is formatted only when a service text exists; an empty one leaves the body
            // blank.
            serviceContent?.let {
                if (it.isNotEmpty()) {
                    content = String.format(
                        serviceContent,
                        guest,
                        this@HotelServiceDialog.serviceContent
                    )
                }
            }
            binding.tvDialogTitle.text = getSafeString(serviceTitle)
            binding.tvDialogContent.text = content
            binding.btnConfirm.text =  getSafeString(serviceBtnSend)
            binding.btnCancel.text =  getSafeString(serviceBtnCancel)
        } ?: {
            context.getString(R.string.service_dialog_content).also {
                // The guest name and the service text are passed as the two format arguments of
                // the resource string.
                binding.tvDialogContent.text = String.format(it, guest, serviceContent)
            }
            binding.btnConfirm.text = context.getString(R.string.service_dialog_left_button)
            binding.btnCancel.text = context.getString(R.string.service_dialog_right_button)
            binding.tvDialogTitle.text = context.getString(R.string.service_dialog_title)
        }.invoke()

    }

    private fun sendServiceMessage(content: String) {
        // The request is not tied to this dialog, which is already dismissed when it is sent.
        // Errors only show a short toast, and a null body is ignored.
        RetrofitManager.getInstance().service
            .systemService(
                RequestParams()
                    .add("mac", MyApp.getDeviceMac())
                    .add("unit", MyApp.getDeviceModel())
                    .add("content", content)
            )
            .compose(BaseSchedulerTransformer())
            .subscribe(BaseSubscriber(object : RequestCallback<ResponseBody> {
                override fun beforeRequest() {

                }

                override fun requestError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun requestComplete() {

                }

                override fun requestSuccess(data: ResponseBody?) {
                    if (data == null) return
                    showSuccess(data)
                }
            }))
    }

    private fun showSuccess(data: ResponseBody) {
        ActivityUtils.getCurrentActivity()?.apply {
            try {
                // Reads the body as text once; an empty reply shows nothing.
                val message = data.string()
                if (!TextUtils.isEmpty(message)) {
                    val jsonObject = JSONObject(message)
                    val status = jsonObject.opt("status")
                    // opt returns the raw value, so a status that is not an Int throws
                    // ClassCastException and ends in the catch below, as malformed JSON does. Any
                    // status other than 200 shows nothing.
                    if ((status as Int) == 200) {
                        var title = ""
                        var content = ""
                        var confirm = ""
                        languageData?.apply {
                            title = getSafeString(serviceTitle)
                            content = getSafeString(serviceSendSuccess)
                            confirm = getSafeString(serviceBtnConfirm)
                        } ?: {
                            title = getString(R.string.service_dialog_title)
                            content = getString(R.string.service_dialog_send_content)
                            confirm = getString(R.string.service_dialog_send_button)
                        }.invoke()

                        SimpleDialog.builder(this, title, content, confirm) {
                            it.dismiss()
                        }.apply {
                            // Back and outside touch cannot close the success dialog, so the guest
                            // closes it with its single button.
                            setCancelable(false)
                            show()
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated only once, so a repeated onCreate reuses the same views.
        if (!this::binding.isInitialized) {
            binding = DialogHotelSeviceBinding.inflate(layoutInflater)
        }
        // format width
        setContentView(binding.root, ViewGroup.LayoutParams(SizeUtils.dp2px(400F), ViewGroup.LayoutParams.WRAP_CONTENT))
        // Back and outside touch cannot close this dialog, which leaves the confirm and cancel
        // buttons as the only ways out.
        setCancelable(false)
        initView()
        initListener()
    }

}
