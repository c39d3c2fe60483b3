/*
 * Hooks the membership screen into story URL routing when the module loads: a handler added to
 * StoryManager returns a new MembershipFragment for matching URLs.
 */
package com.dorritor.global.modules.membership;

import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.SimpleModule;
import com.dorritor.global.story.StoryManager;

public class MembershipModule extends SimpleModule {
    /**
     * These resource ids are assigned outside this class and read when the fragment and the card
     * tile inflate; as static ints they are 0 until set.
     */
    public static class ResourceConfig {
        public static int membership_fragment;
        public static int membership_item_layout;
    }

    @Override
    public void onLoadModule(ModuleManager mm_) {
        StoryManager.getInstance().getUrlLookupHandlers().add(new StoryManager.UrlLookupHandler() {
            @Override
            public UQFragment queryUrl(StoryManager sm, String title, String urlStr) {
                // Any URL beginning with this prefix matches, including longer paths or queries
                // after it; every other URL yields null.
                if (urlStr.startsWith("uniqloapp://membership")) {
                    FragmentFactory f_ = FragmentFactory.getInstance();
                    return MembershipFragment.newInstance(f_);
                }

                return null;
            }
        });

    }

}
