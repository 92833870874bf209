// Stand-in for ZoomPreviewPicture's com.previewlibrary.GPreviewActivity (ZoomPreviewPicture is not served): shows the pictures big, one page
// fragment each in a ViewPager, with a "2/5" indicator; transformOut() shrinks the current picture back
// into its thumbnail and closes.
package com.previewlibrary;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrofen.bikewise.pro.R;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends FragmentActivity {
    private ViewPager viewPager;
    private TextView indicator;
    private List<IThumbViewInfo> infos;
    private Fragment currentPage;
    private boolean closing;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_preview_activity);
        infos = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_DATA);
        if (infos == null) infos = new ArrayList<>();
        Class<? extends BasePhotoFragment> fragmentClass =
                (Class<? extends BasePhotoFragment>) getIntent().getSerializableExtra(GPreviewBuilder.KEY_FRAGMENT);
        final Class<? extends BasePhotoFragment> pageClass = fragmentClass != null ? fragmentClass : BasePhotoFragment.class;
        viewPager = findViewById(R.id.stub_preview_pager);
        indicator = findViewById(R.id.stub_preview_indicator);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return BasePhotoFragment.getInstance(pageClass, infos.get(position));
            }

            @Override
            public int getCount() {
                return infos.size();
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                currentPage = (Fragment) object;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        viewPager.setCurrentItem(position, false);
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        int n = infos.size();
        if (n <= 1) {
            indicator.setText("");
            return;
        }
        indicator.setText((position + 1) + "/" + n);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Shrinks the shown picture into its thumbnail, then closes. */
    public void transformOut() {
        if (closing) return;
        closing = true;
        if (currentPage instanceof BasePhotoFragment) {
            ((BasePhotoFragment) currentPage).transformOut(this::finishWithoutAnimation);
        } else {
            finishWithoutAnimation();
        }
    }

    private void finishWithoutAnimation() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        transformOut();
    }

    @Override
    protected void onDestroy() {
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
        super.onDestroy();
    }
}
