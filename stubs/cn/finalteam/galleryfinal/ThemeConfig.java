// Stand-in for cn.finalteam:galleryfinal (not served by the registry): the gallery's colours.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public static class Builder {
        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
