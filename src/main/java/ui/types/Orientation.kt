package ui.types

/**
 * Enum đại diện cho hướng ưu tiên.
 */
enum class Orientation {
    PORTRAIT,  // Chỉ hiển thị ở chế độ dọc
    LANDSCAPE, // Chỉ hiển thị ở chế độ ngang
    ANY        // Hiển thị ở mọi hướng
}
