/*
 * Supplies GenralFragment pages to a ViewPager and records each instantiated fragment's tag, so
 * the fragment at a position can be fetched later from the FragmentManager.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.iapp.deshbhakti.ringtones.Independence.Day.GenralFragment;

import java.util.HashMap;
import java.util.Map;

public class TabPagerAdapter extends FragmentPagerAdapter {

    CharSequence pageTitles[];

    private FragmentManager fragmentManager;

    /**
     * Filled by instantiateItem; a position that has never been instantiated has no entry.
     */
    private Map<Integer, String> fragmentTags;

    public TabPagerAdapter(FragmentManager fm, CharSequence mTitles[]) {
        super(fm);

        fragmentTags = new HashMap<Integer, String>();
        this.fragmentManager = fm;

        pageTitles = mTitles;

    }

    /**
     * Returns null until the page at that position has been instantiated, or when the manager no
     * longer holds the tagged fragment.
     */
    public Fragment getExistingFragment(int position) {

        final String tag = fragmentTags.get(position);

        if (tag != null) {
            return fragmentManager.findFragmentByTag(tag);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        // Only position 0 exists, so pageTitles needs at least one entry.
        return 1;
    }

    @Override
    public Fragment getItem(int position) {

        GenralFragment frag = new GenralFragment();
        frag.setPosition(position);
        return frag;

    }

    @Override
    public int getItemPosition(Object object) {

        // Makes ViewPager treat every item as changed on notifyDataSetChanged and rebuild its
        // pages.
        return POSITION_NONE;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The base adapter reuses a fragment already added under its tag and calls getItem only
        // when there is none.
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);

        if (fragment instanceof Fragment) {
            fragmentTags.put(position, fragment.getTag());
        }

        return fragment;
    }

}
