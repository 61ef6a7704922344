/*
 * Lists the entries of the main menu; each constant supplies a title string id, an icon drawable
 * id and the activity class it stands for. MainMenuAdapter passes values() to its list, so the
 * declaration order below is the on-screen order. Each constant overrides the three abstract
 * getters in its own body.
 */
package brivoro.com.papafranciscoenparaguay;

public enum MainMenuItem {
	BIO {
		@Override
		public int getTitleId() { return R.string.title_activity_bio; }
		@Override
		public int getIconId() { return R.drawable.menu_item; }
		@Override
		public Class<?> getActivity() { return BioActivity.class; }
	},
	PICTURES {
		@Override
		public int getTitleId() { return R.string.title_activity_pictures; }
		@Override
		public int getIconId() { return R.drawable.menu_item; }
		@Override
		public Class<?> getActivity() { return PicturesActivity.class; }
	},
	ITINERARY {
		@Override
		public int getTitleId() { return R.string.title_activity_itinerary; }
		@Override
		public int getIconId() { return R.drawable.menu_item; }
		@Override
		public Class<?> getActivity() { return ItineraryActivity.class; }
	},
	USEFUL_INFORMATION {
		@Override
		public int getTitleId() { return R.string.title_activity_info; }
		@Override
		public int getIconId() { return R.drawable.menu_item; }
		@Override
		public Class<?> getActivity() { return InfoActivity.class; }
	},
	MESSAGES {
		@Override
		public int getTitleId() { return R.string.title_activity_messages; }
		@Override
		public int getIconId() { return R.drawable.menu_item; }
		@Override
		public Class<?> getActivity() { return MessagesActivity.class; }
	},
	NEWS {
		@Override
		public int getTitleId() { return R.string.title_activity_news; }
		@Override
		public int getIconId() { return R.drawable.menu_item; }
		@Override
		public Class<?> getActivity() { return NewsActivity.class; }
	},
	ANECDOTES {
		@Override
		public int getTitleId() { return R.string.title_activity_anecdotes; }
		@Override
		public int getIconId() { return R.drawable.menu_item; }
		@Override
		public Class<?> getActivity() { return AnecdotesActivity.class; }
	},
	SONGS {
		@Override
		public int getTitleId() { return R.string.title_activity_songs; }
		@Override
		public int getIconId() { return R.drawable.menu_item; }
		@Override
		public Class<?> getActivity() { return SongsActivity.class; }
	},
	TOURIST {
		@Override
		public int getTitleId() { return R.string.title_activity_tourist; }
		@Override
		public int getIconId() { return R.drawable.menu_item; }
		@Override
		public Class<?> getActivity() { return TouristActivity.class; }
	},
	INFO_APP {
		@Override
		public int getTitleId() { return R.string.title_activity_info_app; }
		@Override
		public int getIconId() { return R.drawable.menu_item; }
		@Override
		public Class<?> getActivity() { return InfoAppActivity.class; }
	},;
	
	/**
	 * The getters are abstract, so a new constant does not compile unless it supplies all three
	 * values.
	 */
	public abstract int getTitleId();
	public abstract int getIconId();
	/**
	 * The returned class names the screen for this entry; for example, BIO maps to BioActivity and
	 * INFO_APP to InfoAppActivity.
	 */
	public abstract Class<?> getActivity();
}
