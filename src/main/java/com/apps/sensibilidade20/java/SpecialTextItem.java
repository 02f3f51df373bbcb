/*
 * Holds string key/value pairs in a ContentValues map, created on the first putString, and passes
 * them between components as a Parcelable. The map is the only state: writeToParcel writes it as a
 * single parcelable, and the Parcel constructor, reached through CREATOR, reads it back, possibly
 * as null.
 */
package com.apps.sensibilidade20.java;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

public class SpecialTextItem implements Parcelable {
	
	protected ContentValues values = null;
	
	public SpecialTextItem() {
		
	}

	public SpecialTextItem(Parcel in) {
		values = in.readParcelable(getClass().getClassLoader());
	}


	/**
	 * Wraps the map in a new ContentValues, so later puts on either item stay separate; a null map
	 * stays null in the clone.
	 */
	public SpecialTextItem clone() {
		SpecialTextItem item = new SpecialTextItem();
		
		if (values != null)
			item.setValues(new ContentValues(values));
		
		return item;
	}
	
	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getString(String key) {
		// Returns null both when no map exists yet and when the key is missing.
		return ((values == null) || (!values.containsKey(key))) ? null : values
				.getAsString(key);
	}

	public void setValues(ContentValues contentValues) {
		this.values = contentValues;
	}

	public void putString(String key, String value) {
		if (values == null)
			values = new ContentValues();

		values.put(key, value);
	}
	
	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(values, flags);
	}
	
	public static final Parcelable.Creator<SpecialTextItem> CREATOR = new Parcelable.Creator<SpecialTextItem>() {
		public SpecialTextItem createFromParcel(Parcel in) {
			return new SpecialTextItem(in);
		}

		public SpecialTextItem[] newArray(int size) {
			return new SpecialTextItem[size];
		}
	};

}
