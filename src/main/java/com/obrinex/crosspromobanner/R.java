package com.obrinex.crosspromobanner;

public final class R {
	private R() {
	}

	public static final class drawable {
		public static final int close_btn2 = 2131099779;
		public static final int round = 2131099821;
		public static final int rounded_button = 2131099822;

		private drawable() {
		}
	}

	public static final class string {
		public static final int app_name = 2131492905;

		private string() {
		}
	}
}
