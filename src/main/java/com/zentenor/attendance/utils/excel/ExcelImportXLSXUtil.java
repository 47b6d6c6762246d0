package com.zentenor.attendance.utils.excel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * <p>
 * 读取 .xlsx 工作簿中的一页
 * </p>
 */
public class ExcelImportXLSXUtil {

    /**
     * Returns every row of the named sheet from its first row, an absent row included, each as
     * the cells' displayed text with "" for an empty cell and at least minColumns cells. Returns
     * null when the workbook has no sheet of that name.
     */
    public static List<String[]> readerExcel(InputStream in, String sheetName, int minColumns) throws Exception {
        try (Workbook workbook = new XSSFWorkbook(in)) {
            Sheet sheet = workbook.getSheet(sheetName);
            if (sheet == null) {
                return null;
            }
            DataFormatter formatter = new DataFormatter();
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
            List<String[]> rows = new ArrayList<>();
            for (int r = 0; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                String[] cells = new String[row == null ? minColumns : Math.max(minColumns, row.getLastCellNum())];
                for (int c = 0; c < cells.length; c++) {
                    cells[c] = row == null ? "" : formatter.formatCellValue(row.getCell(c), evaluator);
                }
                rows.add(cells);
            }
            return rows;
        }
    }
}
