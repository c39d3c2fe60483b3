package searchcategory

import androidx.fragment.app.Fragment

/**
 * The search-by-category page, as the analytics screen tables name it ("/search/category", page
 * group "search"); it takes no injected members.
 */
class SearchCategoryFragment : Fragment()
