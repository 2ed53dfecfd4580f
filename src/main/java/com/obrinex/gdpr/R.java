package com.obrinex.gdpr;

public final class R {
	private R() {}

	public static final class layout {
		private layout() {}

		public static final int activity_gdpr = 2131296284;
		public static final int activity_gdpr_full = 2131296285;
	}

	public static final class id {
		private id() {}

		public static final int activity_start = 2131165251;
		public static final int cancel_policy_button = 2131165270;
		public static final int SCROLLER_ID = 2131165188;
		public static final int accept_policy_button = 2131165191;
		public static final int back_policy_button = 2131165260;
		public static final int gdpr_activity_text = 2131165317;
		public static final int gdpr_webview = 2131165318;
	}

	public static final class string {
		private string() {}

		public static final int agree_policy_button = 2131492903;
		public static final int back_policy_button = 2131492906;
		public static final int cancel_policy_button = 2131492907;
		public static final int gdpr_activity_text = 2131492960;
		public static final int ok_policy_button = 2131492968;
	}
}
