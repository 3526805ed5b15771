/*
 * Supplies the app's Material 3 theme. One seed colour fills primary, secondary and tertiary in
 * both the light and the dark scheme, and the light scheme also forces a white background and
 * surface. The custom typography changes only bodyLarge. AppTheme chooses a scheme from darkTheme,
 * which defaults to the system setting, and passes it with the typography to MaterialTheme.
 */
package app.iot.activity.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * 应用主题配置
 */
object AppThemes {
    // 定义一个种子颜色
    private val seedColor = Color(0xFF0ACACB)

    // 使用种子颜色创建 lightColorScheme
    private val lightColorScheme = lightColorScheme(
        primary = seedColor,  // 主色
        secondary = seedColor, // 辅助色
        tertiary = seedColor,  // 第三色
        background = Color(255, 255, 255),
        surface = Color(255, 255, 255),
        // 其他颜色可以使用基于 Material Design 3 的默认值，或根据设计需求调整
    )

    // 使用相同的种子颜色创建 darkColorScheme
    private val darkColorScheme = darkColorScheme(
        primary = seedColor,  // 主色
        secondary = seedColor, // 辅助色
        tertiary = seedColor,  // 第三色
    )

    // 1. 定义你的排版样式
    private val typography = Typography(
        bodyLarge = TextStyle(
            fontFamily = FontFamily.Default,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.5.sp
        )
        // 你可以在这里为其他文本样式（如 titleLarge, labelSmall 等）添加自定义设置
    )

    // 2. 在你的 AppTheme 中使用这个 Typography
    @Composable
    fun AppTheme(
        darkTheme: Boolean = isSystemInDarkTheme(),
        // 当前未使用
        dynamicColor: Boolean = false,
        content: @Composable () -> Unit
    ) {
        // Only these two fixed schemes can be chosen; every colour role not set above keeps the
        // defaults of lightColorScheme or darkColorScheme, so dark mode keeps the default dark
        // background and surface.
        val colors = if (darkTheme) darkColorScheme else lightColorScheme

        // Text styles other than bodyLarge keep the Typography defaults, since only bodyLarge was
        // overridden.
        MaterialTheme(
            colorScheme = colors,
            typography = typography, // <-- 设置自定义排版
            content = content
        )
    }
}
