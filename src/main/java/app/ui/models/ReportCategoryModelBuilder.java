package app.ui.models;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.ui.feedback.Report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chainable builder for a report category row. The click callback receives the selected
 * Report.Category.
 */
public interface ReportCategoryModelBuilder {
  ReportCategoryModelBuilder setOnCategoryClicked(
      Function1<Report.Category, Unit> onCategoryClicked);

  ReportCategoryModelBuilder setCategory(Report.Category category);
}
