/*
 * Sends each non-null query text change to the callback and clears focus on submit.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import androidx.appcompat.widget.SearchView

inline fun SearchView.onQueryListener(crossinline onQueryChanged: (String) -> Unit){
   setOnQueryTextListener(object : SearchView.OnQueryTextListener{
       override fun onQueryTextSubmit(query: String?): Boolean {
           clearFocus()
           // True marks the submit as handled, so SearchView takes no default action.
           return true
       }

       override fun onQueryTextChange(newText: String?): Boolean {
           newText?.let(onQueryChanged)
           return false
       }
   })
}
