/*
 * Defines one content URI for each provider resource, and all of them share the same authority.
 * Each URI is parsed once into a static constant, so a change to a path string affects every
 * caller that uses that constant.
 */
package de.velnenia.scaffolding.app.provider;

import android.net.Uri;

public final class Contract {
	/**
	 * Path segments vary in casing and style, for example workingorders, Project and
	 * humanResources, so each string must be used exactly as written.
	 */
	public static final Uri WorkingOrderUri = Uri.parse("content://de.scaffolding.app.provider/workingorders");
	public static final Uri PhotoEntryUri = Uri.parse("content://de.scaffolding.app.provider/infomaterial");
	public static final Uri ProjectsUri = Uri.parse("content://de.scaffolding.app.provider/Project");
	public static final Uri ProfilePictureUri = Uri.parse("content://de.scaffolding.app.provider/ProfilePicture");
	public static final Uri ChatUri = Uri.parse("content://de.scaffolding.app.provider/ProjectChat");
	public static final Uri HumanResourceUri = Uri.parse("content://de.scaffolding.app.provider/humanResources");
	public static final Uri CustomerUri = Uri.parse("content://de.scaffolding.app.provider/Customers");
	public static final Uri ColorIndicatorUri = Uri.parse("content://de.scaffolding.app.provider/ColorIndicator");
	public static final Uri TimeUri = Uri.parse("content://de.scaffolding.app.provider/Hours");
}
