package com.vanniktech.vntfontlistpreference;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int vnt_fontDirectory = 0x7f04023f;

    public static final int vnt_fontPreviewString = 0x7f040240;

    private attr() {
    }
  }

  public static final class string {
    public static final int define_vntfontlistpreference = 0x7f1200a6;

    public static final int library_vntfontlistpreference_author = 0x7f1200b8;

    public static final int library_vntfontlistpreference_isOpenSource = 0x7f1200b9;

    public static final int library_vntfontlistpreference_libraryDescription = 0x7f1200ba;

    public static final int library_vntfontlistpreference_libraryName = 0x7f1200bb;

    public static final int library_vntfontlistpreference_libraryVersion = 0x7f1200bc;

    public static final int library_vntfontlistpreference_libraryWebsite = 0x7f1200bd;

    public static final int library_vntfontlistpreference_licenseId = 0x7f1200be;

    public static final int library_vntfontlistpreference_owner = 0x7f1200bf;

    public static final int library_vntfontlistpreference_repositoryLink = 0x7f1200c0;

    public static final int library_vntfontlistpreference_year = 0x7f1200c1;

    private string() {
    }
  }

  public static final class styleable {
    public static final int VNTFontListPreference_vnt_fontDirectory = 0;

    public static final int VNTFontListPreference_vnt_fontPreviewString = 1;

    public static final int[] VNTFontListPreference = {
            0x7f04023f, 0x7f040240
    };

    private styleable() {
    }
  }
}
