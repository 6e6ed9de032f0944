/*
 * Shows the sub-menu entries of one home menu as a grid, or shows a message when that menu has no
 * entries. onCreate reads a serialized IntroduceAndHomeBean and an index from the arguments, then
 * copies the apps of the chosen menu into mSubMenuList. It also resolves the current language and
 * its text bundles. onCreateView inflates the layout and keeps the grid and the empty-state
 * TextView. onActivityCreated then calls initMenu, so this lifecycle order guarantees both the
 * list and the views exist before the adapter is built. A tap on a grid item is passed on to
 * FragmentHomeMenuDelegation together with the whole list and the tapped position.
 */
package com.galvonex.zhtv.lan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.CommonLanguageBean;
import com.galvonex.zhtv.lan.bean.HomeMenuLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.FragmentHomeMenuDelegation;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.ArrayList;
import java.util.List;

public class SubMenuFragment extends Fragment {
    private static final String TAG = "SubMenuFragment";
    private Activity activity;
    /**
     * Never null. It is filled only in onCreate, and staying empty makes initMenu show the
     * no-sub-menu message instead of the grid.
     */
    private List<IntroduceAndHomeBean.MenusBean.AppBean> mSubMenuList = new ArrayList<>();

    private GridView gridView;
    private TextView tvNoData;

    private IntroduceAndHomeBean config;
    private IntroduceAndHomeBean.MenusBean menusBean;
    private String mLanguage;
    private CommonLanguageBean mCommonLanguage;
    private HomeMenuLanguage mMenuLanguage;

    /**
     * Relies on gridView and tvNoData set in onCreateView and on activity set in
     * onActivityCreated. Calling it earlier would dereference null views.
     */
    private void initMenu() {
        if (mSubMenuList.size() == 0) {
            gridView.setVisibility(View.GONE);
            // Falls back to the string resource when no HomeMenuLanguage was resolved for the
            // current language.
            if (mMenuLanguage != null) {
                tvNoData.setText(mMenuLanguage.getTipNotSubMenu());
            } else {
                tvNoData.setText(getString(R.string.menu_tip_not_sub_menu));
            }
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            // The adapter is given mSubMenuList itself and uses activity as its context.
            gridView.setAdapter(new QuickAdapter<IntroduceAndHomeBean.MenusBean.AppBean>(activity, R.layout.item_family_yue_sub_menu, mSubMenuList) {
                @Override
                protected void convert(BaseAdapterHelper helper, IntroduceAndHomeBean.MenusBean.AppBean item) {
                    helper.setImageUrl(R.id.iv_hotel_menu_icon, UrlPathUtils.validateUrl(item.logo));
                    // Titles are chosen when each row is bound, not when the adapter is created.
                    // For example, with mLanguage equal to LANGUAGE_1_NAME a row shows name.en_zh,
                    // and with any other value it shows name.en_us. Because the check runs per
                    // row, the value refreshed in onResume affects rows bound after that point.
                    helper.setText(R.id.tv_hotel_menu_title, mLanguage.equals(ConstantValue.LANGUAGE_1_NAME) ? item.name.en_zh : item.name.en_us);
                }
            });
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position from the grid indexes directly into mSubMenuList, since the
                    // adapter shows that list in order.
                    onSubMenuClick(mSubMenuList, position);
                }
            });
        }
    }

    /**
     * @des: 界面点击
     */
    private void onSubMenuClick(List<IntroduceAndHomeBean.MenusBean.AppBean> subMenuList, int selectPos) {
        // requireActivity() throws if the fragment is no longer attached. Clicks therefore have to
        // arrive while the fragment is attached to an activity.
        FragmentHomeMenuDelegation.getInstance().onSubMenuClick(requireActivity(), config, subMenuList, selectPos, mLanguage, mCommonLanguage, mMenuLanguage);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stored before initMenu so the adapter has a context to use.
        activity = getActivity();
        initMenu();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            config = (IntroduceAndHomeBean) arguments.getSerializable(ConstantValue.KEY_HOME_CONGFIG);
            // getInt returns 0 when the key is absent. The index must be below
            // config.menus.size(), or get throws; for example, with 3 menus an index of 3 fails.
            int index = arguments.getInt("index");
            if (config != null && config.menus != null && config.menus.size() > 0) {
                menusBean = config.menus.get(index);
                List<IntroduceAndHomeBean.MenusBean.AppBean> apps = menusBean.apps;
                // When apps is null or empty the list keeps its previous contents, which are empty
                // on first creation, so the message is shown.
                if (apps != null && apps.size() > 0) {
                    mSubMenuList.clear();
                    mSubMenuList.addAll(apps);
                }
            }
        }

        // The common and menu text bundles are resolved only here. onResume later refreshes
        // mLanguage alone.
        mLanguage = MyApp.getLanguage();
        mCommonLanguage = LanguageUtil.INSTANCE.getCommonLanguage(mLanguage);
        mMenuLanguage = LanguageUtil.INSTANCE.getHomeMenuLanguage(mLanguage);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_menu, container, false);

        // Both views are kept in fields because initMenu needs them after onCreateView has
        // returned.
        gridView = view.findViewById(R.id.gv_sub_menu);
        tvNoData = view.findViewById(R.id.tv_no_sub_menu);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the current language on every resume. Only later row bindings and the language
        // passed with sub-menu clicks see the new value.
        mLanguage = MyApp.getLanguage();
    }
}
